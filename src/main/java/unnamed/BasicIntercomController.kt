package unnamed

/**
 * 基础的对讲控制器
 *
 */
class BasicIntercomController(playController: PlayContext): IntercomController(playController) {



}
