package com.bytedance.eai.sale

/**
 * The course shown on a sale card: its title and price, the goods id (skuId), the joined goods tags
 * shown as the class times, and the subject code (1 English, 2 Chinese; see LanguageNames).
 */
class CourseInfo(val title: String, val price: String, val id: Long, val classTimes: String, val language: Int)
