package app.dialog.parser

/** The parser dialog reads the parse states (DownloadRequest) under this name. */
typealias ParserState = DownloadRequest
