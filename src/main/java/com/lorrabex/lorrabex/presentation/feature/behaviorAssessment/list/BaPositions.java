/*
 * Records, for one questionnaire, which flat list positions show its header and which show its
 * iterations, so the adapter can map a list position back to a questionnaire and an index inside
 * it.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.list;

import java.util.ArrayList;

public class BaPositions {
    private ArrayList<Integer> baItemPositions = new ArrayList<>();
    private ArrayList<Integer> textItemPositions = new ArrayList<>();
    /**
     * Index of the questionnaire in the loaded list, not a list position.
     */
    private Integer position;

    BaPositions(int position) {
        this.position = position;
    }

    void addBaItemPositions(int position){
        baItemPositions.add(position);
    }

    void addTextItemPositions(int position){
        textItemPositions.add(position);
    }

    ArrayList<Integer> getBaItemPositions(){
        return baItemPositions;
    }

    ArrayList<Integer> getTextItemPositions(){
        return textItemPositions;
    }

    public Integer getPosition() {
        return position;
    }
}
