/*
 * Declares an interface with no members; implementors gain no methods.
 */
package com.bytedance.eai.ui.layer

interface LayerTag {
}
