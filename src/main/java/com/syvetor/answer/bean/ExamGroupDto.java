/*
 * Holds an exam set that fastjson fills from JSON: a map of shared URLs and a list of exam items,
 * each with its question, cover and play URLs and a list of answer options. Every @JSONField name
 * equals its field name, so the JSON keys bind straight to these public fields.
 */
package com.syvetor.answer.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;
import java.util.Map;

public class ExamGroupDto {
    @JSONField(name = "commonUrls")
    public Map<String, String> commonUrls;
    @JSONField(name = "exams")
    public List<ExamItem> exams;


    /**
     * Builds its text by joining StringDecoder output with each field; the list prints through
     * each element's own toString.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + commonUrls +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + exams +
                '}';
    }

    /**
     * One question; answerVos holds its options in the order the JSON lists them.
     */
    public static class ExamItem {
        @JSONField(name = "answerVos")
        public List<ExamAnswer> answerVos;
        @JSONField(name = "coverUrl")
        public String coverUrl;
        @JSONField(name = "examId")
        public int examId;
        @JSONField(name = "playUrl")
        public String playUrl;
        @JSONField(name = "question")
        public String question;

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + answerVos +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + examId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + playUrl + '\'' +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + question + '\'' +
                    '}';
        }
    }

    public static class ExamAnswer  {
        @JSONField(name = "answerName")
        public String answerName;
        @JSONField(name = "correct")
        public boolean correct;

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + answerName + '\'' +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + correct +
                    '}';
        }
    }

}
