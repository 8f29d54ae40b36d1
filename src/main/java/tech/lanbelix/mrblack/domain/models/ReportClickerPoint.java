/*
 * Observable data-binding model for one report point with two counts and date and time strings.
 * Each setX method stores the value and notifies bound views with a literal property id. The
 * fluent methods of the same name only store the value and return this for chaining, so they suit
 * building a point before it is bound. equals and hashCode compare all four fields with null-safe
 * checks.
 */
package tech.lanbelix.mrblack.domain.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class ReportClickerPoint extends BaseObservable {

  /**
   * Counts start at 0 rather than null, so a freshly built point hashes as 0: men 0 gives 0, and
   * 31*0 plus 0 follows for each remaining zero or null field.
   */
  private Integer men = 0;
  private Integer woman = 0;
  private String date;
  private String time;

  public ReportClickerPoint() {
  }

  public ReportClickerPoint men(Integer men) {
    this.men = men;
    return this;
  }

  @Bindable
  public Integer getMen() {
    return men;
  }

  public void setMen(Integer men) {
    this.men = men;
    notifyPropertyChanged(24);
  }

  public ReportClickerPoint woman(Integer woman) {
    this.woman = woman;
    return this;
  }

  @Bindable
  public Integer getWoman() {
    return woman;
  }

  public void setWoman(Integer woman) {
    this.woman = woman;
    notifyPropertyChanged(43);
  }


  public ReportClickerPoint date(String date) {
    this.date = date;
    return this;
  }

  @Bindable
  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
    notifyPropertyChanged(13);
  }


  public ReportClickerPoint time(String time) {
    this.time = time;
    return this;
  }

  @Bindable
  public String getTime() {
    return time;
  }

  public void setTime(String time) {
    this.time = time;
    notifyPropertyChanged(40);
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReportClickerPoint {\n");

    sb.append("    men: ").append(toIndentedString(men)).append("\n");
    sb.append("    woman: ").append(toIndentedString(woman)).append("\n");
    sb.append("    date: ").append(toIndentedString(date)).append("\n");
    sb.append("    time: ").append(toIndentedString(time)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ReportClickerPoint reportClickerPoint = (ReportClickerPoint) o;

    // Each field pair counts as equal when both are null or equals() holds; the first mismatch
    // returns false.
    if (men != null ? !men.equals(reportClickerPoint.men) : reportClickerPoint.men != null)
      return false;
    if (woman != null ? !woman.equals(reportClickerPoint.woman) : reportClickerPoint.woman != null)
      return false;
    if (date != null ? !date.equals(reportClickerPoint.date) : reportClickerPoint.date != null)
      return false;
    return time != null ? time.equals(reportClickerPoint.time) : reportClickerPoint.time == null;

  }

  @Override
  public int hashCode() {
    int result = men != null ? men.hashCode() : 0;
    result = 31 * result + (woman != null ? woman.hashCode() : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    return result;
  }


  /**
   * Null becomes the text null, and embedded newlines gain four spaces of indent, so nested
   * multi-line values line up under their field label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
