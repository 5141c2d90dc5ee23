package com.norribex.core.functional
