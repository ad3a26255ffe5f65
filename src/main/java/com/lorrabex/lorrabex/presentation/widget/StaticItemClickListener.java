/*
 * Callback that receives the position of a clicked item.
 */
package com.lorrabex.lorrabex.presentation.widget;

public interface StaticItemClickListener {

    public void onClick(int position);
}
