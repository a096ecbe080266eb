package com.melvania.driver.features.earning

class EarningActivityModule
