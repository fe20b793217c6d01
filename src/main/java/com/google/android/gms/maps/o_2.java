/*
 * Rebuilds a StreetViewPanoramaOptions from a Parcel and creates typed arrays of it for the
 * Parcelable machinery. createFromParcel reads tagged fields up to the end offset given by the
 * object header. Each value is stored by its field id, and the values are then passed to the
 * StreetViewPanoramaOptions constructor.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

import parcel.ParcelReader;

public final class o_2 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new StreetViewPanoramaOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        // Unlike the map options creator, the byte fields here start at 0, so an absent flag
        // arrives at the constructor as 0. The object fields stay null when missing.
        byte b = 0;
        byte b2 = 0;
        byte b3 = 0;
        byte b4 = 0;
        byte b5 = 0;
        StreetViewPanoramaCamera streetViewPanoramaCamera = null;
        String str = null;
        LatLng latLng = null;
        Integer num = null;
        StreetViewSource streetViewSource = null;
        // Reading stops at the end offset from the header, so fields may appear in any order.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 2:
                    streetViewPanoramaCamera = ParcelReader.createParcelable(parcel, readHeader, StreetViewPanoramaCamera.CREATOR);
                    break;
                case 3:
                    str = ParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    latLng = ParcelReader.createParcelable(parcel, readHeader, LatLng.CREATOR);
                    break;
                case 5:
                    num = ParcelReader.readIntegerObject(parcel, readHeader);
                    break;
                case 6:
                    b = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 7:
                    b2 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 8:
                    b3 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 9:
                    b4 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 10:
                    b5 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 11:
                    streetViewSource = ParcelReader.createParcelable(parcel, readHeader, StreetViewSource.CREATOR);
                    break;
                default:
                    // Unknown ids, including any beyond 11, are skipped by their declared size.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Confirms that reading stopped exactly at the object's end offset.
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The constructor takes the five objects first, in id order 2 to 5, then the five bytes
        // from ids 6 to 10, and the StreetViewSource from id 11 last.
        return new StreetViewPanoramaOptions(streetViewPanoramaCamera, str, latLng, num, b, b2, b3, b4, b5, streetViewSource);
    }
}
