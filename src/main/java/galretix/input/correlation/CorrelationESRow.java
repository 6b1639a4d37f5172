/*
 * Holds one study's name, correlation and sample size, each of which may be null, and converts the
 * row to and from one line of tab-separated text whose numbers follow the given locale formatter.
 */
package galretix.input.correlation;

import formattazione.numeri.MyNumberFormatter;

import java.io.Serializable;

public class CorrelationESRow implements Serializable {

    public CorrelationESRow() {
    }

    private String name = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private Double correlation;

    public Double getCorrelation() {
        return correlation;
    }

    public void setCorrelation(Double correlation) {
        this.correlation = correlation;
    }

    private Integer sampleSize = null;

    public Integer getSampleSize() {
        return sampleSize;
    }

    public void setSampleSize(Integer sampleSize) {
        this.sampleSize = sampleSize;
    }

    /**
     * Reads fields by position: the name first, then the correlation, then the sample size, and
     * ignores any fields after the third. A number that fails to parse leaves its field null and
     * raises no error. For example, "S1<TAB>0.5<TAB>28" in a locale with a dot decimal sign gives
     * S1, 0.5 and 28.
     */
    public static CorrelationESRow createFromText(String text, MyNumberFormatter myNumberFormatter) {
        CorrelationESRow row = new CorrelationESRow();
        String[] campi = text.split("\t");
        for (int i = 0; i < campi.length; i++) {
            if (i == 0) {
                row.setName(campi[i]);
            }
            if (i == 1) {
                try {
                    row.setCorrelation(myNumberFormatter.getNumberFormat(14).parse(campi[i]).doubleValue());
                } catch (Exception e) {
                }
            }
            if (i == 2) {
                try {
                    // intValue truncates a fractional entry, so 28.9 in a dot locale is stored as
                    // 28.
                    row.setSampleSize(myNumberFormatter.getNumberFormat(14).parse(campi[i]).intValue());
                } catch (Exception e) {
                }
            }
        }
        return row;
    }

    /**
     * Null fields become empty text but both tabs are kept, so each value stays in its column when
     * createFromText reads the line back.
     */
    public String toText(MyNumberFormatter myNumberFormatter) {
        return (name == null ? "" : name) + "\t"
                + (correlation == null ? "" : myNumberFormatter.formatInLang(correlation.doubleValue())) + "\t"
                + (sampleSize == null ? "" : myNumberFormatter.formatInLang(sampleSize.intValue()));
    }

    /**
     * A row counts as empty only when all three fields are null; the bean's text export skips such
     * rows.
     */
    public boolean isVoid() {
        if (name == null
                && correlation == null
                && sampleSize == null) {
            return true;
        } else {
            return false;
        }
    }
}
