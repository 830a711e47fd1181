/*
 * Carries quiz-video setup that fastjson reads from JSON: ad start and interval settings, icon
 * URLs, the exam total and correct count, the event and reward-skip flags, and the nested exam
 * set. The value of gameType is compared against the three GAME_TYPE constants declared further
 * down.
 */
package com.syvetor.answer.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

public class VideoInitBean {
    @JSONField(name = "correctTotal")
    public int correctTotal;
    @JSONField(name = "adBoxStart")
    public int adBoxStart;//宝箱广告播放位置
    @JSONField(name = "adBoxInterval")
    public int adBoxInterval;//宝箱广告播放间隔
    @JSONField(name = "adVideoIntervalTime")
    public int adVideoIntervalTime;//视频间隔时间
    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;//题目总数
    @JSONField(name = "adVideoStart")
    public int adVideoStart;
    @JSONField(name = "adVideoInterval")
    public int adVideoInterval;
    @JSONField(name = "adIconUrl")
    public String adIconUrl;
    @JSONField(name = "adBoxIconUrl")
    public String adBoxIconUrl;
    @JSONField(name = "answerBottom")
    public int answerBottom;
    @JSONField(name = "gameType")
    public Integer gameType;//0 激励 1 星星宝箱 2 宝箱
    @JSONField(name = "active")
    public boolean active;//活动开启
    @JSONField(name = "height")
    public int height;
    @JSONField(name = "canSkipReward")
    public boolean canSkipReward;//可跳过
    @JSONField(name = "examGroupInfo")
    public ExamGroupDto examGroupInfo;//题集

    /**
     * The three codes gameType can take.
     */
    public static final int GAME_TYPE_EXCITATION = 0;// 激励视频
    public static final int GAME_TYPE_TREASURE_BOX = 1;// 星星宝箱
    public static final int GAME_TYPE_EXCITATION_TREASURE_BOX = 2;// 宝箱

    /**
     * Joins StringDecoder output with every field in a fixed order that differs from declaration
     * order; String fields get a trailing quote, and examGroupInfo prints through
     * ExamGroupDto.toString or as null.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + active +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + height +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerBottom +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + gameType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoIntervalTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + canSkipReward +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + examGroupInfo +
                '}';
    }

}
