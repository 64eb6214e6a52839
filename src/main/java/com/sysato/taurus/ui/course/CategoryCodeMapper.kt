/*
 * A stateless mapping from a course category to its code, usable as the transform when joining
 * categories into text.
 */
package com.sysato.taurus.ui.course

import com.sysato.taurus.entity.NewCourseDetailInfo

internal object CategoryCodeMapper : Function1<NewCourseDetailInfo.ContentInfo.CategoriesBean, CharSequence> {

    override fun invoke(category: NewCourseDetailInfo.ContentInfo.CategoriesBean): CharSequence {
        return category.code
    }
}
