/*
 * Flattens a category and its children into a Parcel by hand, and rebuilds them through CREATOR.
 */
package com.welveno.novel.bean

import android.os.Parcel
import android.os.Parcelable

/** A category below a top-level one; [subCategories] are its own children, sent on as filter tags. */
data class SubCategories(
    val id: Int = 0,
    val pid: Int = 0,
    val category_name: String = "",
    val category_img: String = "",
    val subCategories: ArrayList<SubCategories> = ArrayList()
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in constructor order and createFromParcel reads them back in that same
     * order, so adding a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(pid)
        dest.writeString(category_name)
        dest.writeString(category_img)
        // The children are written with this same method, so a nested tree is written recursively.
        dest.writeTypedList(subCategories)
    }

    companion object CREATOR : Parcelable.Creator<SubCategories> {
        /**
         * A null string read back becomes "", and a null list becomes an empty one.
         */
        override fun createFromParcel(source: Parcel) = SubCategories(
            source.readInt(), source.readInt(), source.readString() ?: "", source.readString() ?: "",
            source.createTypedArrayList(CREATOR) ?: ArrayList()
        )

        override fun newArray(size: Int) = arrayOfNulls<SubCategories>(size)
    }
}
