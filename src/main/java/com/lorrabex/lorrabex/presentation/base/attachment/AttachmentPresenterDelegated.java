/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorrabex.lorrabex.presentation.base.attachment;

public class AttachmentPresenterDelegated {
}
