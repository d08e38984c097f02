package app.api

/** A parse request that the server answered without a post; code tells LinkViewModel what to try next. */
class ApiException(val code: Int) : Exception("api code $code")
