// Stand-in for the in-house H5 courseware render engine (Lego): an answer the child submitted on a quiz page, as the page sent it.
package com.edu.android.lego.bean;

public class AnswerOriginResult {
    public String userAnswer;
    public String quizId;
    public boolean isRight;

    public AnswerOriginResult(String quizId, String userAnswer, boolean isRight) {
        this.quizId = quizId;
        this.userAnswer = userAnswer;
        this.isRight = isRight;
    }
}
