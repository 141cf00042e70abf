package com.dranorio.zyerp.utils.upload;

/**
 * One tile of an image grid: its image, the record id it stands for, a title and a date.
 */
public class UploadImageBean {

    private String image;
    private int position;
    private String title;
    private String date;
    private boolean del = true;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isDel() {
        return del;
    }
}
