/*
 * Declares an empty marker interface with no members.
 */
package com.edu.android.lego.webbase

interface WebMarker {
}
