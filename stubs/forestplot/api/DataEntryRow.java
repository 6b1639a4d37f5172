/*
 * Stand-in for the forest-plot renderer of the host program (forestplot.api), which is not rebuilt:
 * one plotted study as the module computes it.
 */
package forestplot.api;

public class DataEntryRow {

    private String name;
    private double effectSize;
    private double lowerLimit;
    private double upperLimit;
    private int sampleSize;
    private int n1;
    private int n2;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getEffectSize() {
        return effectSize;
    }

    public void setEffectSize(double effectSize) {
        this.effectSize = effectSize;
    }

    public double getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public double getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(double upperLimit) {
        this.upperLimit = upperLimit;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public void setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
    }

    public void setN1(int n1) {
        this.n1 = n1;
    }

    public void setN2(int n2) {
        this.n2 = n2;
    }
}
