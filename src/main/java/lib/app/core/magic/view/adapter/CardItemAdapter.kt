/*
 * Fills each magic_item_card row from a CardItem with its icon resource, title and description.
 */
package lib.app.core.magic.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import lib.app.core.magic.R
import lib.app.core.magic.bean.CardItem

/** Grid of the effect cards. */
class CardItemAdapter(data: MutableList<CardItem>) :
    BaseQuickAdapter<CardItem, BaseViewHolder>(R.layout.magic_item_card, data) {

    override fun convert(holder: BaseViewHolder, item: CardItem) {
        // setImageResource and setText return the holder, which lets the three calls chain.
        holder.setImageResource(R.id.card_icon, item.icon)
            .setText(R.id.card_title, item.title)
            .setText(R.id.card_desc, item.desc)
    }
}
