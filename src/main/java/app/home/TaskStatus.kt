package app.home

/** The statuses DownloadManager.TaskStatusResolver gives a download (5 is unknown). */
object TaskStatus {
    const val PENDING = 1
    const val PROCESSING = 2
    const val SUCCEEDED = 3
}
