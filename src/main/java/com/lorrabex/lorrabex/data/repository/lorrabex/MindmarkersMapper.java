/*
 * Decodes HTML entities in the title, introduction and quiz, open-question and survey questions of
 * each lorrabex. A null title is skipped, and a null introduction is set to an empty string.
 * Unlike LorrabexMapper, it does not skip items whose id is null.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex;

import com.lorrabex.lorrabex.data.model.TypeMapper;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

import java.util.List;

/**
 * Decodes HTML entities in place for every lorrabex in the list and returns the same list. An
 * empty list passes through.
 */
public class MindmarkersMapper implements TypeMapper<List<Lorrabex>, List<Lorrabex>>{
    @Override
    public List<Lorrabex> map(List<Lorrabex> value) {
        // This loop also visits the blank placeholder that LorrabexRepository adds to an empty
        // list. Its null title stays null and its introduction becomes "".
        for(Lorrabex lorrabex : value){
            if(lorrabex.getTitle() != null) {
                lorrabex.setTitle(StringUtil.decodeHtml(lorrabex.getTitle()));
            }
            if(lorrabex.getIntroduction() != null) {
                lorrabex.setIntroduction(StringUtil.decodeHtml(lorrabex.getIntroduction()));
            }else{
                lorrabex.setIntroduction("");
            }
            if(lorrabex.getQuiz() != null){
                lorrabex.getQuiz().setQuestion(StringUtil.decodeHtml(lorrabex.getQuiz().getQuestion()));
            }
            if(lorrabex.getOpenQuestion() != null){
                lorrabex.getOpenQuestion().setQuestion(StringUtil.decodeHtml(lorrabex.getOpenQuestion().getQuestion()));
            }
            if(lorrabex.getSurvey() != null){
                lorrabex.getSurvey().setQuestion(StringUtil.decodeHtml(lorrabex.getSurvey().getQuestion()));
            }
        }
        return value;
    }
}
