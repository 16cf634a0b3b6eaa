/*
 * Combines every menu screen's event interface, so one MenuEvent value fits any screen's event
 * type.
 */
package jp.co.telvitia.hiraku.menu.state

interface MenuEvent
    : InitialSetupEvent, TopMenuEvent, CategoryEvent, ContentEvent, OshogyoEvent, OtsutomeEvent,
    HistoryDetailEvent, HistorySummaryEvent, MessageEvent, UserSettingsEvent, AdvancedSettingsEvent,
    SupporterSettingsEvent
