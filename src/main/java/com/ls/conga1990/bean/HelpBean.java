/*
 * Holds one question-and-answer pair for the help list; both values are set in the constructor and
 * there are no setters.
 */
package com.ls.conga1990.bean;

public class HelpBean {

    private String question;
    private String answer;

    public HelpBean(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
