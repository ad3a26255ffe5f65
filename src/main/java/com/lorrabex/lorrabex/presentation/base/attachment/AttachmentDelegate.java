/*
 * Declares the three playback controls: pause, play and release.
 */
package com.lorrabex.lorrabex.presentation.base.attachment;

public interface AttachmentDelegate {
    void pause();
    void release();
    void play();
}
