/*
 * Holds one subtitle cue: its sequence number, its start and end times as ints, and text that may
 * span several lines. The text is built up line by line with appendTextLine or replaced whole with
 * setContent.
 */
package com.brilano.common.utils;

public class SrtSubtitle {
    private int number;
    private int startTime;
    private int  endTime;
    private String content;


    /**
     * append one line for subtitle(for it may contain more than one line)
     * @param line line content
     */
    public void appendTextLine(final String line) {
        // The first line is stored as it is, and later lines are joined with a newline, so "Hi"
        // then "there" gives "Hi\nthere".
        if (content == null)
            content = line;
        else
            content += "\n" + line;
    }

    public String getContent() {
        return content;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getNumber() {
        return number;
    }

    public int getStartTime() {
        return startTime;
    }



    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // content prints as null when no line has been set.
        return "SrtSubtitle{"
                + "number=" + number
                + ", startTime='" + startTime + '\''
                + ", endTime='" + endTime + '\''
                + ", content='" + content + '\''
                + '}';
    }
}
