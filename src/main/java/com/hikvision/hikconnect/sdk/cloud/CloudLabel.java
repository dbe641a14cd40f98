package com.hikvision.hikconnect.sdk.cloud;

/**
 * A label that the cloud gave a recording (a detected event); a CloudFile holds the labels of its
 * video, which are not stored.
 */
public class CloudLabel {
}
