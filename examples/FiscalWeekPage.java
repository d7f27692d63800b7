import com.selnobex.itfis.html.Form;
import com.selnobex.itfis.html.LookFeel;
import com.selnobex.itfis.html.Table;
import com.selnobex.itfis.html.TableProperty;
import com.selnobex.itfis.utils.SeagateWorkWeekOld;

/**
 * What a servlet page does with the library: a header, a drop-down of the fiscal months, a table
 * of the work weeks of one month with their first and last dates, and the footer, printed as HTML.
 *
 * @param args args[0] = a date of the month, as DD-MMM-YYYY (default 15-Oct-2006)
 */
public class FiscalWeekPage {
	public static void main(String[] args) {
		String date = args.length > 0 ? args[0] : "15-Oct-2006";
		String[] months = { "Jul", "Aug", "Sep", "Oct", "Nov", "Dec", "Jan", "Feb", "Mar", "Apr", "May", "Jun" };
		SeagateWorkWeekOld workWeek = new SeagateWorkWeekOld();
		// The pattern must match how date is written; another argument layout needs a matching
		// pattern here.
		String[] weeks = workWeek.getWorkWeekInMonth(date, "DD-MMM-YYYY");

		TableProperty pro = new TableProperty();
		// The first index is the column, the second the row: three columns, plus one header row
		// above one row per week.
		pro.setColsRows(3, weeks.length + 1);
		pro.setTableStyle(pro.tableStyleSeagate, pro.color_BLUE);
		pro.setFixedRows(1);
		// substring(3) drops the "DD-" part, leaving e.g. "Oct-2006", so the day must be two
		// digits.
		pro.setTitle("Work weeks of " + date.substring(3));
		pro.setTextMatrix(0, 0, "Work week");
		pro.setTextMatrix(1, 0, "First date");
		pro.setTextMatrix(2, 0, "Last date");
		for (int i = 0; i < weeks.length; i++) {
			String[] dates = workWeek.getShortDateInWorkWeek(weeks[i]);
			pro.setTextMatrix(0, i + 1, weeks[i]);
			pro.setTextMatrix(1, i + 1, dates[0]);
			// dates[6] is the seventh and last day of the week.
			pro.setTextMatrix(2, i + 1, dates[6]);
		}

		LookFeel page = new LookFeel();
		System.out.print(page.getHeader("Fiscal calendar"));
		// substring(3, 6) is the month abbreviation, which must equal an entry of months for the
		// drop-down to preselect it.
		System.out.print(new Form().getDropDownBox("month", months, date.substring(3, 6), "onChange=\"submit()\""));
		System.out.print(new Table().getTable(pro));
		System.out.print(page.getFooter());
	}
}
