/*
 * Plain holder for one tool entry's icon, name, schema and content.
 */
package com.bytedance.eai.profile.tab.items

class ToolItem(val icon: Int, val name: String, val schema: String, val content: String)
