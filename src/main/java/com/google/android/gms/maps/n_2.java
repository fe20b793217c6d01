/*
 * Rebuilds a GoogleMapOptions from a Parcel and creates typed arrays of it for the Parcelable
 * machinery. createFromParcel reads the object header to find where the object ends. It then reads
 * tagged fields in whatever order they appear, storing each by its field id. Finally it passes all
 * collected values to the GoogleMapOptions constructor.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import parcel.ParcelReader;

public final class n_2 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new GoogleMapOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        // Every byte field starts at -1 and keeps that value when its id is absent from the
        // parcel. The two ints default to 0, and the object fields default to null.
        byte b = -1;
        byte b2 = -1;
        byte b3 = -1;
        byte b4 = -1;
        byte b5 = -1;
        byte b6 = -1;
        byte b7 = -1;
        byte b8 = -1;
        byte b9 = -1;
        byte b10 = -1;
        byte b11 = -1;
        byte b12 = -1;
        CameraPosition cameraPosition = null;
        Float f = null;
        Float f2 = null;
        LatLngBounds latLngBounds = null;
        Integer num = null;
        String str = null;
        int i = 0;
        int i2 = 0;
        // validateObjectHeader returned the end offset of this object, so the loop reads fields
        // until that offset is reached.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            // Each header carries a field id and a size. Ids 13 and 22 have no case and fall
            // through to the default skip, as does any id added by a newer writer.
            switch (ParcelReader.getFieldId(readHeader)) {
                case 2:
                    b = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 3:
                    b2 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 4:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 5:
                    cameraPosition = ParcelReader.createParcelable(parcel, readHeader, CameraPosition.CREATOR);
                    break;
                case 6:
                    b3 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 7:
                    b4 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 8:
                    b5 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 9:
                    b6 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 10:
                    b7 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 11:
                    b8 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 12:
                    b9 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 14:
                    b10 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 15:
                    b11 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 16:
                    f = ParcelReader.readFloatObject(parcel, readHeader);
                    break;
                case 17:
                    f2 = ParcelReader.readFloatObject(parcel, readHeader);
                    break;
                case 18:
                    latLngBounds = ParcelReader.createParcelable(parcel, readHeader, LatLngBounds.CREATOR);
                    break;
                case 19:
                    b12 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 20:
                    num = ParcelReader.readIntegerObject(parcel, readHeader);
                    break;
                case 21:
                    str = ParcelReader.createString(parcel, readHeader);
                    break;
                case 23:
                    i2 = ParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    // Skipping uses the size in the header, so the stream stays aligned for the
                    // next field.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Confirms that reading stopped exactly at the object's end offset instead of overrunning
        // it.
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The argument order does not follow the field ids: the int from id 4 comes third, and the
        // int from id 23 comes last. For example, a parcel holding only field 4 with value 2
        // yields b through b12 all -1, i = 2, i2 = 0 and null objects.
        return new GoogleMapOptions(b, b2, i, cameraPosition, b3, b4, b5, b6, b7, b8, b9, b10, b11, f, f2, latLngBounds, b12, num, str, i2);
    }
}
