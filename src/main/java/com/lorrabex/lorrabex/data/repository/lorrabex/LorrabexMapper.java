package com.lorrabex.lorrabex.data.repository.lorrabex;

import com.lorrabex.lorrabex.data.model.TypeMapper;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

/**
 * Decodes HTML entities in the text of one lorrabex in place and returns the same instance.
 */
public class LorrabexMapper implements TypeMapper<Lorrabex, Lorrabex>{
    @Override
    public Lorrabex map(Lorrabex value) {
        // A lorrabex with a null id gets no decoding and is returned unchanged.
        if(value.getId() == null) return value;
        value.setTitle(StringUtil.decodeHtml(value.getTitle()));
        value.setIntroduction(StringUtil.decodeHtml(value.getIntroduction()));
        if(value.getQuiz() != null){
            value.getQuiz().setQuestion(StringUtil.decodeHtml(value.getQuiz().getQuestion()));
        }
        if(value.getOpenQuestion() != null){
            value.getOpenQuestion().setQuestion(StringUtil.decodeHtml(value.getOpenQuestion().getQuestion()));
        }
        if(value.getSurvey() != null){
            value.getSurvey().setQuestion(StringUtil.decodeHtml(value.getSurvey().getQuestion()));
        }
        return value;
    }
}
