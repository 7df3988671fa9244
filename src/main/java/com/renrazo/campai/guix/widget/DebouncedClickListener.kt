package com.renrazo.campai.guix.widget

// DebouncedClickListener is written in Java (DebouncedClickListener.java), so that its callers may
// override the callback with a View or a View? parameter.
