/*
 * Shows a list of program-education entries in a RecyclerView, each with an optional icon, a title
 * and a formatted description. onCreateViewHolder inflates the item layout with the adapter's
 * context. The holder then binds its views and sets the title color and both typefaces once.
 * onBindViewHolder fills those views per position from itemList, and updateData swaps in a whole
 * new list. Changing an item's fields in place does not notify the adapter, so the row shows the
 * old values until it is rebound.
 */
package com.solsaren.poweredby.ui.program_education

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solsaren.poweredby.ui.common.extensions.setAccessibilityText
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import dosh.core.model.FormattedText
import dosh.core.model.Image
import dosh.core.theme.PoweredByDoshFontStyle
import s7.EducationLayouts
import u7.applyScalingMode
import x7.ProgramEducationItemBinding

internal class EducationAlertListContentAdapter(private val context: Context, private var itemList: List<ProgramEducationContentItem>): RecyclerView.Adapter<EducationAlertListContentAdapter.ProgramEducationViewHolder>() {
    override fun getItemCount(): Int = itemList.size

    internal class ProgramEducationViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val binding = ProgramEducationItemBinding.bind(itemView)

        val programEducationIcon: ImageView = binding.programEducationIcon
        val programEducationTitle: TextView = binding.programEducationTitle
        val programEducationDescription: TextView = binding.programEducationDescription

        /**
         * Styling is applied once per holder rather than on every bind, because it does not vary
         * between items.
         */
        init {
            programEducationTitle.setTextColor { darkText }

            programEducationTitle.setTypeface(PoweredByDoshFontStyle.Bold)
            programEducationDescription.setTypeface(PoweredByDoshFontStyle.Regular)
        }
    }

    data class ProgramEducationContentItem(
        var image: Image?,
        var title: String?,
        var description: FormattedText?,
    )

    /**
     * Replaces the list as a whole, and notifyDataSetChanged rebinds every visible row without
     * computing a diff. An empty list leaves no rows.
     */
    fun updateData(data: List<ProgramEducationContentItem>) {
        itemList = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: EducationAlertListContentAdapter.ProgramEducationViewHolder,
        position: Int
    ) {
        val item = itemList[position]
        val image = item.image

        // When an image is present, its accessibility text is set and its URL is loaded into the
        // icon through Glide.
        image?.let { img ->
            holder.programEducationIcon.setAccessibilityText(img.accessibilityText)
            Glide.with(holder.programEducationIcon)
                .load(img.url)
                .applyScalingMode(img.scalingMode)
                .into(holder.programEducationIcon)
        }
        // A recycled holder can still show a previous item's icon or have its load pending.
        // Clearing the Glide request, the drawable and the content description keeps a row with no
        // image blank.
        if (image == null) {
            Glide.with(holder.programEducationIcon).clear(holder.programEducationIcon)
            holder.programEducationIcon.setImageDrawable(null)
            holder.programEducationIcon.contentDescription = null
        }

        // A null title shows as empty text, so a reused row never keeps the previous title.
        holder.programEducationTitle.text = item.title ?: ""

        holder.programEducationDescription.setFormattedText(item.description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EducationAlertListContentAdapter.ProgramEducationViewHolder  {
        // With attachToRoot set to false, the RecyclerView adds the view itself, and parent only
        // supplies the layout params.
        val itemView: View =
            LayoutInflater.from(context).inflate(EducationLayouts.programEducationItem, parent, false)
        return ProgramEducationViewHolder(itemView)
    }
}
