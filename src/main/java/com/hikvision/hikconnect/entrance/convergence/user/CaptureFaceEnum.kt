/*
 * Maps each face-capture guidance case to a drawable resource id and a string resource id, so a
 * screen can show a picture and caption for it. The first three entries use tip images and the
 * rest use error images.
 */
package com.hikvision.hikconnect.entrance.convergence.user

import com.hikvision.hikconnect.R

/**
 * Both parameters hold R resource ids: imgResId is a drawable and descResId is a string.
 */
enum class CaptureFaceEnum(val imgResId: Int, val descResId: Int) {
    FACE_PHONE(R.drawable.capture_face_tip_face_phone, R.string.capture_face_phone),
    FULL_LIGHT(R.drawable.capture_face_tip_full_light, R.string.capture_full_light),
    NO_MASK(R.drawable.capture_face_tip_no_mask, R.string.capture_face_no_mask),
    LOW_LIGHT(R.drawable.capture_face_error_low_light, R.string.capture_low_light),
    FACE_FUZZY(R.drawable.capture_face_error_fuzzy, R.string.capture_face_fuzzy),
    FACE_SMALL(R.drawable.capture_face_error_small, R.string.capture_face_small),
    FACE_INCOMPLETE(R.drawable.capture_face_error_imcomplete, R.string.capture_face_incomplete),
    NO_FACE_PHONE(R.drawable.capture_face_error_no_face_phone, R.string.capture_no_face_phone)
}
