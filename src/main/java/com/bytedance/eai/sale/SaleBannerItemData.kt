package com.bytedance.eai.sale

/**
 * One operation banner: the two gradient colours behind it, its still and moving images, the schema
 * a tap opens and the goods id it reports.
 */
class SaleBannerItemEntity(
    val leftColor: String,
    val rightColor: String,
    pureImageUrl: String,
    movementImageUrl: String,
    schema: String,
    val skuId: Long
) {
    val staticImageUrl: String = pureImageUrl
    val dynamicImageUrl: String = movementImageUrl
    val schemaUrl: String = schema
}

/**
 * The banner row of the sale tab: its banners and the design width and height whose ratio sizes
 * the pages.
 */
class SaleBannerItemData(val entityList: List<SaleBannerItemEntity>, val imageWidth: Int, val imageHeight: Int)
