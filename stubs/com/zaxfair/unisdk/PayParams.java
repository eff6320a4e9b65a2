/*
 * Stand-in for the UniSDK framework's PayParams: one order of the game's.
 */
package com.zaxfair.unisdk;

public class PayParams
{
	private int price;
	private String productId;
	private String productName;

	public PayParams(int price, String productId, String productName)
	{
		this.price = price;
		this.productId = productId;
		this.productName = productName;
	}

	public int getPrice()
	{
		return price;
	}

	public String getProductId()
	{
		return productId;
	}

	public String getProductName()
	{
		return productName;
	}
}
