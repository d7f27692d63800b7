/*
 * Computes a score from lower and upper spec limits, a mean and a sigma. normDist estimates the
 * share of a normal distribution that lies outside the limits, that share is clamped away from 0
 * and 1, and zValue turns it back into a z value, to which 1.5 is added. main parses four
 * command-line numbers and prints them with the score. The String overload turns null or
 * unparsable text into a missing value, which the Double overload treats as absent.
 */
package com.selnobex.itfis.math;

public class ZScore{
	public static void main(String[] args) {
		Double[] d = new Double[4];
		for(int i=0;i < 4;i++){
			try {
				// An unparsable argument is printed and leaves its slot null, so getResult sees
				// that value as missing.
				d[i] = new Double(args[i]);
			}
			catch (NumberFormatException e) {
				System.out.println(e);
			}
		}
		System.out.println("Lower Specs = "+d[0]);
		System.out.println("Upper Specs = "+d[1]);
		System.out.println("Mean        = "+d[2]);
		System.out.println("Sigma       = "+d[3]);
		System.out.println("ZScore: "+getResult(d[0],d[1],d[2],d[3]));
	}
 
	// change from String to Double
	public static double getResult(String lower_s,String upper_s,String mean_s,String sigma_s){
		Double lower = null;
		Double upper = null;
		Double mean  = null;
		Double sigma = null;
		// A null string becomes "", which also throws, so null and bad text both end as a null
		// value.
		try{lower = new Double(((lower_s==null)?"":lower_s));}catch(NumberFormatException e){}
		try{upper = new Double(((upper_s==null)?"":upper_s));}catch(NumberFormatException e){}
		try{ mean = new Double((( mean_s==null)?"": mean_s));}catch(NumberFormatException e){}
		try{sigma = new Double((( sigma_s==null)?"": sigma_s));}catch(NumberFormatException e){}
		return getResult(lower, upper, mean, sigma);
	}

	public static double getResult(Double lower, Double upper, Double mean, Double sigma){
		double d = 0;
		if(lower!=null && upper!=null && mean!=null && sigma!=null){
			// Adds the upper tail 1 - P(upper) to the lower tail P(lower). With lower -3, upper 3,
			// mean 0 and sigma 1, each tail is about 0.00135, so d is about 0.0027.
			d = 1 - normDist(upper,mean,sigma) + normDist(lower,mean,sigma);
			// Clamping 0 to the smallest positive double, and 1 to the largest double below 1,
			// keeps log(q) in zValue finite, giving a large finite Z (negative for 1) instead of
			// infinity or NaN.
			if(d==0)
				d = Double.MIN_VALUE; //4.9E-324
			else if(d==1)
				d = Math.nextDown(1.0);
			return zValue(d) + 1.5;
		}else if(lower==null && upper!=null && mean!=null && sigma!=null){
			d = 1 - normDist(upper,mean,sigma);
			if(d==0)
				d = Double.MIN_VALUE; //4.9E-324
			else if(d==1)
				d = Math.nextDown(1.0);
			return zValue(d) + 1.5;
		}else if(lower!=null && upper==null && mean!=null && sigma!=null){
			d = normDist(lower,mean,sigma);
			if(d==0)
				d = Double.MIN_VALUE;
			else if(d==1)
				d = Math.nextDown(1.0);
			return zValue(d) + 1.5;
		}else{ //Invalid data range(non-number)
			return Double.NaN;
		}
	}

	private static double zValue(Double p){
		return zValue(p.doubleValue());
	}

	private static double zValue(double p){
		//Rational approximation of the inverse standard normal distribution
		double q = (p > 0.5) ? 1 - p : p;
		double z1 = Math.sqrt(-2 * Math.log(q));
		double c0 = 2.515517;
		double c1 = 0.802853;
		double c2 = 0.010328;
		double d1 = 1.43278;
		double d2 = 0.189269;
		double d3 = 0.001308;
		double n = (c0 + z1 * (c1 + z1 * c2));
		double d = (1 + z1 * (d1 + z1 * (d2 + z1 * d3)));
		z1 = z1 - (n / d);
		if(p > 0.5){
			z1 = -z1;
		}
		return z1;
	}

	private static double normDist(Double X,Double mean,Double sigma){
		return normDist(X.doubleValue(),mean.doubleValue(),sigma.doubleValue());
	}
	
    private static double normDist(double X, double mean, double sigma) {
    	//Polynomial approximation of the cumulative standard normal distribution
    	double res = 0;
    	double x = (X - mean)/sigma;
    	// At the mean the result is exactly 0.5, with no approximation error.
    	if (x == 0.0){
    		res = 0.5;
    	}else{
    		double oor2pi = 1 / Math.sqrt(2 * Math.PI) ;
    		double t = 1 / (1 + 0.2316419 * Math.abs(x)) ;
    		double d = oor2pi * Math.exp(-0.5 * x * x) ;
    		double prob = t * (d * (0.31938153 + t * 
    				(-0.356563782 + t * (1.781477937 + t * (-1.821255978 + t * 1.330274429))))) ;
    		// prob is the tail beyond |x|, so a positive x takes its complement. For x = 3, prob ≈
    		// 0.00135 and res ≈ 0.99865.
    		res = ( x >= 0 ) ? 1 - prob : prob ;
    	}
    	return res;
    }
}
