/*
 * Sends a next-up play request to startCourse with the content's id. Without a connected device,
 * startCourse opens the device manager instead.
 */
package com.sysato.taurus_main.home.model

import com.sysato.taurus_main.datasource.data.NextUpSection
import com.sysato.taurus_main.datasource.entity.NextUpContent

class CoursePlayCallback(private val viewModel: HomeViewModel) :NextUpSection.CoursePlayListener{
    override fun coursePlay(content: NextUpContent) {
        viewModel.startCourse(content.contentId);
    }
}
