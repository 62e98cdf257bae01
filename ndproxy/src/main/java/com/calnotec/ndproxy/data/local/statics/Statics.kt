package com.calnotec.ndproxy.data.local.statics

import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.domain.model.LanguageModel
import com.calnotec.ndproxy.domain.model.OnBoarding

/**
 * The languages offered on the language screens, English first. Each entry is
 * (name, local name, language code, flag drawable).
 */
fun languagesList(): List<LanguageModel> = listOf(
    LanguageModel("English", "English", "en", R.drawable.en),
    LanguageModel("Afrikaans", "Afrikaans", "af", R.drawable.af),
    LanguageModel("Arabic", "العربية", "ar", R.drawable.ar),
    LanguageModel("Chinese", "中文", "zh", R.drawable.zh),
    LanguageModel("Czech", "Čeština", "cs", R.drawable.cs),
    LanguageModel("Danish", "Dansk", "da", R.drawable.da),
    LanguageModel("Dutch", "Nederlands", "nl", R.drawable.nl),
    LanguageModel("French", "Français", "fr", R.drawable.fr),
    LanguageModel("German", "Deutsch", "de", R.drawable.de),
    LanguageModel("Greek", "Ελληνικά", "el", R.drawable.el),
    LanguageModel("Hindi", "हिन्दी", "hi", R.drawable.hi),
    LanguageModel("Indonesian", "Bahasa Indonesia", "in", R.drawable.in_),
    LanguageModel("Italian", "Italiano", "it", R.drawable.it),
    LanguageModel("Japanese", "日本語", "ja", R.drawable.ja),
    LanguageModel("Korean", "한국어", "ko", R.drawable.ko),
    LanguageModel("Malay", "Bahasa Melayu", "ms", R.drawable.ms),
    LanguageModel("Norwegian", "Norsk", "no", R.drawable.no),
    LanguageModel("Persian", "فارسی", "fa", R.drawable.fa),
    LanguageModel("Portuguese", "Português", "pt", R.drawable.pt),
    LanguageModel("Russian", "Русский", "ru", R.drawable.ru),
    LanguageModel("Spanish", "Español", "es", R.drawable.es),
    LanguageModel("Thai", "ไทย", "th", R.drawable.th),
    LanguageModel("Turkish", "Türkçe", "tr", R.drawable.tr),
    LanguageModel("Vietnamese", "Tiếng Việt", "vi", R.drawable.vi),
)

/**
 * The three onboarding pages, in the order OnBoardingFragment steps through them (indices 0..2).
 */
fun onBoardingList(): List<OnBoarding> = listOf(
    OnBoarding(R.string.on_boarding_title_1, R.string.on_boarding_sub_title_1, R.drawable.img_onboarding1),
    OnBoarding(R.string.on_boarding_title_2, R.string.on_boarding_sub_title_2, R.drawable.img_onboarding2),
    OnBoarding(R.string.on_boarding_title_3, R.string.on_boarding_sub_title_3, R.drawable.img_onboarding3),
)
