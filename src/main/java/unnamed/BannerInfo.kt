package unnamed

/**
 * The banner row of the camera list: its text, button text, image and the page it opens.
 */
class BannerInfo(val bannerText: String, val buttonText: String, val imgUrl: String, val jumpUrl: String)
