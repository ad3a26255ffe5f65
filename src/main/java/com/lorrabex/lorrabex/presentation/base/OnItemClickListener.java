package com.lorrabex.lorrabex.presentation.base;

/*
* Interface for handling click on fragment list item
* */
public interface OnItemClickListener <T> {

	void onItemClick(T item);
}
