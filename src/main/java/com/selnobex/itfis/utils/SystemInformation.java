/*
 * Builds the HTML frameset page for a web application and picks the portal header and footer URLs
 * by plant site. The site is inferred from the first five characters of a local IP address.
 * getIndexServlet is the entry point: it fills missing arguments with defaults, then calls
 * getUrlHeader and getUrlFooter, and each of them resolves the site again by enumerating the
 * network interfaces. Both header and footer fall back to the same default URL for any site
 * without its own branch.
 */
package com.selnobex.itfis.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class SystemInformation {
	public static String getIndexServlet(String app_name) {
		return getIndexServlet(app_name,null,null,null);
	}
	public static String getIndexServlet(String app_name,String app_version) {
		return getIndexServlet(app_name,app_version,null,null) ;
	}
	public static String getIndexServlet(String app_name,String app_version,String app_category) {
		return getIndexServlet(app_name,app_version,app_category,null);
	}
	/**
	 * Null version, category or main page become "1.0.0", "Miscellaneous" and "MainServlet", while
	 * a null app name is appended as the text "null". The version text is written twice, once in
	 * the title and once in the header query string, with the same default.
	 */
	public static String getIndexServlet(String app_name,String app_version,String app_category,String main_page) {
		StringBuffer sb = new StringBuffer() ;
		sb.append("<html>\n"); 
		sb.append("<head>\n");
		sb.append("<link rel=\"shortcut icon\" href=\"images/icons/root3.ico\">\n");
		sb.append("<link rel=\"icon\" href=\"images/icons/root3.ico\">\n");
		sb.append("<title> ").append(app_name).append(": V").append(app_version==null?"1.0.0":app_version).append("</title>\n");
		sb.append("</head>\n");
		// Three rows: a 105-pixel header, the main page taking the rest, and a 45-pixel footer.
		sb.append("<frameset rows=\"105,*,45\" cols=\",\" border=0>\n");
		sb.append("  <frame src=\"").append(getUrlHeader()).append("?apptitle=").append(app_name).append(": V").append(app_version==null?"1.0.0":app_version).append("&appcategory=").append(app_category==null?"Miscellaneous":app_category).append("&showappcategory=Y&seatrackv2=Y\" NAME=\"appHeader\" Scrolling=\"no\">\n");
		sb.append("  <frame src=\"").append(main_page==null?"MainServlet":main_page).append("\" NAME=\"appMain\" NoResize>\n") ;
		sb.append("  <frame src=\"").append(getUrlFooter()).append("\" NAME=\"appFooter\" Scrolling=\"no\">\n");
		sb.append("</frameset>\n");
		sb.append("</html>\n") ;
		return sb.toString() ;
	}	
	
	public static String getUrlHeader(){		
		return getUrlHeader(getSeagateSite());		
	}

	/**
	 * Sites are matched by exact, case-sensitive string, so any other site, SUZHOU included, gets
	 * the default header URL; a null site throws NullPointerException.
	 */
	public static String getUrlHeader(String site){		


		String strheader = "http://portal.site-one.example/fis/applications/myportal/header2.php";

		if (site.equals("TEPARUK")){
			strheader = "http://portal.site-one.example/fis/applications/myportal/header2.php";
		}else if (site.equals("KORAT")){
			strheader = "http://portal.site-two.example:8080/fis/applications/myportal/header2.php";
		}else if (site.equals("WUXI")){
			strheader = "http://portal.site-three.example/fis/applications/myportal/header2.php";
		}

		return strheader;
	}	

	public static String getUrlFooter(){
		return getUrlFooter(getSeagateSite());
	}	

	/**
	 * Uses the same site branches as getUrlHeader, so a page's header and footer come from the
	 * same host for a given site.
	 */
	public static String getUrlFooter(String site){		



		String strFooter = "http://portal.site-one.example/fis/applications/myportal/footer2.php";

		if (site.equals("TEPARUK")){
			strFooter = "http://portal.site-one.example/fis/applications/myportal/footer2.php";
		}else if (site.equals("KORAT")){
			strFooter = "http://portal.site-two.example:8080/fis/applications/myportal/footer2.php";
		}else if (site.equals("WUXI")){
			strFooter = "http://portal.site-three.example/fis/applications/myportal/footer2.php";
		}

		return strFooter;
	}

	public static String  getIPAddress(){
		// Returned unchanged when no interface yields a qualifying address.
		String strIP = "10.44.00.00";

		try {   
			// Getting all Interface of localhost
			Enumeration e = NetworkInterface.getNetworkInterfaces();
			while(e.hasMoreElements()){
				// Get net of each interface
				NetworkInterface netface = (NetworkInterface) e.nextElement();


				// loop to get each IP against each interface
				Enumeration e2 = netface.getInetAddresses();
				while (e2.hasMoreElements())
				{
					InetAddress ip = (InetAddress) e2.nextElement();
					// Skip loopback and addresses starting with "0:"; the last match wins
					if (ip.toString() != null){						
						if (!ip.getHostAddress().equals("127.0.0.1")){
							if (ip.getHostAddress().length() >= 2){							
								if (!ip.getHostAddress().substring(0,2).equals("0:")){
									strIP = ip.getHostAddress();
								} 	
							}
						}
					}
				}
			}
		} catch(Exception e){
			// Errors are only printed, so the method still returns the last address found before
			// the failure, or the default.
			System.out.println("SystemInformation.class: "+e);	
		}
		return strIP;
	}

	public static String getSeagateSite() {
		String plant="TEPARUK";
		String sub_str = getIPAddress().substring(0,5);
		if (sub_str.equals("10.7.") || sub_str.equals("10.8."))
			plant="KORAT";
		else if (sub_str.equals("10.38"))
			plant="WUXI";
		else if (sub_str.equals("10.40"))
			plant="SUZHOU";
		else
			plant="TEPARUK";
		return plant;
	}
	
	/**
	 * Prints a sample page and the site resolved on this machine.
	 */
	public static void main(String[] args) {
		System.out.println(getIndexServlet("app_name","app_version","app_category","MainServlet"));
		
		System.out.println(getSeagateSite());
		
	}
}
