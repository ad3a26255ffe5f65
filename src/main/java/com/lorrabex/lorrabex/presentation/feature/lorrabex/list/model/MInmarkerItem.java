/*
 * Empty model class with no fields or methods; it stores nothing.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.list.model;

public class MInmarkerItem {
}
