/*
 * Declares a public final class that holds no fields or methods.
 */
package com.WelveTor.kevin;

public final class PlanInfoHelper
{
}
