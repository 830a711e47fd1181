package com.syvetor.answer.bean;

import java.util.List;

/** What the page sends on pageSelect: the counts so far and the next exams. */
public class AnswerWebCallbackBean {
    public int answerExamTotal;
    public int correctTotal;
    public List<ExamGroupDto.ExamItem> exams;
}
