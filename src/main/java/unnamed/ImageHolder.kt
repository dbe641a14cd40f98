/*
 * Wraps an Image; @JvmField exposes it to Java as a plain public field.
 */
package unnamed

import com.hikvision.hikconnect.sdk.filesmgt.Image

class ImageHolder(@JvmField val image: Image)
