package net.lorralin

/** One HTTP/2 header field: a name and its value. */
class Header(val name: String, val value: String)
