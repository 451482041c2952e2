/*
 * Holds a group thread's ID, name, image and title translations as strings.
 */
package com.syvodor.cabo.view.home.chat.group

data class ThreadDetails(
    val entityID: String,
    val groupName: String,
    val groupImage: String,
    val title_translations: String
)
