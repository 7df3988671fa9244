package com.edu.android.lego

/**
 * Stages of loading a courseware page, reported with their status and cost.
 */
enum class LegoLoadStage(val value: String) {
    STAGE_PAGE_LOAD("page_load"),
    STAGE_DATA_LOAD("data_load"),
    STAGE_PAGE_SWIPE("page_swipe")
}
