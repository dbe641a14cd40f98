package unnamed

/**
 * Scheduled at start: runs the runner's logged-in work for the session kept from the last launch.
 */
class PendingLoginTask(private val runner: LoginTaskRunner) : Runnable {
    override fun run() {
        runner.run(LocalInfo.getInstance().context)
    }
}
