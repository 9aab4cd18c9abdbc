/*
 * Holds three strings as a mutable value object: the constructor fills all three at once, and each
 * getter and setter pair reads or replaces one field with no checks.
 */
package cn.com.zendanex.ecar.entity;

public class FaceBean {

    /**
     * Fields use capitalised names; the constructor assigns its lowercase parameters to them in
     * the order delta, imageBest, imageEnv.
     */
    private String Delta;
    private String ImageBest;
    private String ImageEnv;

    public FaceBean(String delta,String imageBest,String imageEnv){
        this.Delta=delta;
        this.ImageBest=imageBest;
        this.ImageEnv=imageEnv;

    }

    public String getDelta() {
        return Delta;
    }

    public void setDelta(String delta) {
        Delta = delta;
    }

    public String getImageBest() {
        return ImageBest;
    }

    public void setImageBest(String imageBest) {
        ImageBest = imageBest;
    }

    public String getImageEnv() {
        return ImageEnv;
    }

    public void setImageEnv(String imageEnv) {
        ImageEnv = imageEnv;
    }
}
