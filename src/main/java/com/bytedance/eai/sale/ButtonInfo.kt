/*
 * Holds a button's text, toast and schema with value equality: equals compares all three, and
 * hashCode folds their hashes with factor 31. Because schema is mutable, changing it also changes
 * the hash.
 */
package com.bytedance.eai.sale

class ButtonInfo(val text: String, val toast: String, var schema: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ButtonInfo) return false

        if (text != other.text) return false
        if (toast != other.toast) return false
        if (schema != other.schema) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + toast.hashCode()
        result = 31 * result + schema.hashCode()
        return result
    }

    override fun toString(): String {
        return "ButtonInfo(text=$text, toast=$toast, schema=$schema)"
    }
}
